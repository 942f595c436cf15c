package unnamed;

import java.util.Date;

public class ClockPrinter {
	public static void echoAsciiJoin(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void writeAsciiNewline(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void emitAsciiJoin(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void outputAsciiJoin(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public Date timeAnchor() {
		return new Date();
	}

	public void ensureClockStable() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date timePulse() {
		return new Date();
	}

	public void assertClockOrder() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date timeWindow() {
		return new Date();
	}

	public Date bootTime() {
		return new Date();
	}

	public void wrapAndRethrow() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public void guardClockFlow() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void verifyClockTick() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void requireClockSync() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date tickStamp() {
		return new Date();
	}

	public void escalateRuntime() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public void inspectClockOffset() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date sessionMark() {
		return new Date();
	}

	public void inspectClockSpan() {
		long first = System.currentTimeMillis();

		if (System.currentTimeMillis() < first) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == first) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date epochNow() {
		return new Date();
	}

	public void bubbleChecked() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public Date moment() {
		return new Date();
	}

	public void convertToRuntime() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public Date clockAnchor() {
		return new Date();
	}

	public Date cycleTime() {
		return new Date();
	}

	public Date frameTime() {
		return new Date();
	}

	public void rethrowUnchecked() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public Date idleAwait() {
		return new Date();
	}

	public Date snapshot() {
		return new Date();
	}

	public void slide() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void delay() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void delayLoop() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void drainCycles() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void busyDelay() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void coast() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void throttle() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void idle() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void waitTick() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void waitLoop() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void hammer() {
		for (int i = 0; i < 10; i++) {

		}
	}
}
