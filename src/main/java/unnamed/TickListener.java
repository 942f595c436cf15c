package unnamed;

public interface TickListener {
	void accept(long time);

	class Listeners {
		private Listeners() {
		}

		public static TickListener guarded(ThrowingConsumer<Throwable> action) {
			return fallback(action, null);
		}

		public static TickListener chain(TickListener first, TickListener second) {
			return new TickListener() {
				@Override
				public void accept(long time) {
					first.accept(time);
					second.accept(time);
				}
			};
		}

		public static TickListener fallback(ThrowingConsumer<Throwable> action, TickListener onError) {
			return new TickListener() {
				@Override
				public void accept(long time) {
					try {
						action.accept(time);
					} catch (Throwable e) {
						if (onError != null) onError.accept(time);
					}
				}
			};
		}
	}
}
