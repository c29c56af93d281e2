/*
 * Supplies a new empty ArrayList whenever a list pool from FactoryPools.createListPool has none to
 * hand out.
 */
package app.util.pool;

import java.util.ArrayList;
import java.util.List;

/** ArrayList Factory. */
class ArrayListFactory implements FactoryPools.Factory<List<Object>> {
  @Override
  public List<Object> create() {
    return new ArrayList<>();
  }
}
