/*
 * Clears each list handed back to a list pool from FactoryPools.createListPool, so the next
 * acquire returns an empty list.
 */
package app.util.pool;

import java.util.List;

/** List Resetter. */
class ListResetter implements FactoryPools.Resetter<List<Object>> {
  @Override
  public void reset(List<Object> object) {
    clearList(object);
  }

  @SuppressWarnings("rawtypes")
  public void clearList(List list) {
    list.clear();
  }
}
