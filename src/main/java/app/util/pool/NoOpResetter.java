package app.util.pool;

/** NoOp Resetter. */
class NoOpResetter implements FactoryPools.Resetter<Object> {
  /**
   * Leaves returned objects untouched, so one shared instance can serve pools of any type.
   */
  @Override
  public void reset(Object object) {
    // Do nothing.
  }
}
