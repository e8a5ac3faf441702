/**
 * Callback that receives a string message through its update method, once registered with
 * Subject.registerObserver.
 */
public interface Observer {
	public void update(String message);
}
