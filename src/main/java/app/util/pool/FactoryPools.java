package app.util.pool;

import android.util.Log;

import java.util.List;

/**
 * Provides factory methods for creating pools that create their objects on demand.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FactoryPools {

  // One instance is shared across all element types because reset never touches its argument.
  private static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();
  
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(
      int size, Factory<T> factory) {
    return createPool(new androidx.core.util.Pools.SynchronizedPool(size), factory);
  }

  private static <T> Resetter<T> noOpResetter() {
    // This unchecked cast holds at run time because NoOpResetter ignores the object whatever its
    // type.
    return (Resetter<T>) NO_OP_RESETTER;
  }

  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {

    // A default size of 20 is passed straight to the backing pool.
    return createListPool(20);
  }

  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int poolSize) {
    return createPool(new androidx.core.util.Pools.SynchronizedPool(poolSize), new ArrayListFactory(), new ListResetter());
  }

  private static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(
      androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
    return createPool(pool, factory, FactoryPools.<T>noOpResetter());
  }

  private static <T> androidx.core.util.Pools.Pool<T> createPool(
      androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  private static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final androidx.core.util.Pools.Pool<T> pool;

    FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    /** Takes an object from the pool, creating a new one when the pool is empty. */
    @Override
    public T acquire() {
      // A null here means the backing pool had nothing to give, so the factory builds a new
      // object.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // New and reused objects are both marked live, so throwIfRecycled passes until the object is
      // released.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    /** Resets the object and hands it back to the pool. */
    @Override
    public boolean release(T instance) {
      // The object is marked recycled before it is reset, so later use through an old reference
      // fails in throwIfRecycled.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      // The object has already been reset whatever result the backing pool reports.
      return pool.release(instance);
    }
  }

  /** A factory that creates and returns new instances for a pool. */
  public interface Factory<T> {
    T create();
  }

  /** An interface for resetting objects when they are handed back to a pool. */
  public interface Resetter<T> {
    /**
     * Resets the given object when it is returned to the pool.
     *
     * @param object The object to reset.
     */
    void reset(T object);
  }

  /** An interface for objects that are poolable and allow verifying their recycled state. */
  public interface Poolable {
    StateVerifier getStateVerifier();
  }
}
