package unnamed;

public interface ResultProvider {
	public Result provide();
}
