package app.util.pool;

/**
 * Verifies the state of and adds assertions to recyclable objects.
 *
 */
public abstract class StateVerifier {
  /**
   * Creates a new StateVerifier.
   */
  public static StateVerifier create() {
    return new DefaultStateVerifier();
  }

  /**
   * A private constructor lets only nested classes extend this, so create() is the sole source of
   * instances.
   */
  private StateVerifier() {
  }

  /**
   * Sets whether the guarded object has been recycled.
   */
  abstract void setRecycled(boolean isRecycled);

  /** Throws an exception if the object this {@code StateVerifier} is guarding has been recycled. */
  public abstract void throwIfRecycled();

  private static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile, so a release marked on one thread is seen by throwIfRecycled on another.
     */
    private volatile boolean isReleased;

    DefaultStateVerifier() {
    }

    @Override
    public void setRecycled(boolean isRecycled) {
      this.isReleased = isRecycled;
    }

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
