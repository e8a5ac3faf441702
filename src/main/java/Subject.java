/**
 * Observers must be registered first; only registered observers receive notifyObservers calls.
 */
public interface Subject {
	/*
	 * estos son los métodos necesario para el SUBJECT.
	 * Se deben vincular los objetos que son observadores a través
	 * del método registerObserver().
	 * Los objetos vinculados se pueden eliminar mediante removeObserver().
	 * Y cuando se produzca un cambio se puede informar a los objetos
	 * observadores mediante notifyObservers().
	 */
	public void registerObserver(Observer o);
	public void removeObserver(Observer o);
	public void notifyObservers();
}
