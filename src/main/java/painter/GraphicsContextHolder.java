/*
 * GraphicsContext that delegates layer creation to provider and records each created layer in
 * cache. releaseAll later hands every recorded layer back to the provider and empties the list.
 */
package painter;

import checks.Checks;

import collection.ObjectArrays;
import collection.ObjectList;

import graphics.GraphicsContext;

import layer.GraphicsLayer;

public final class GraphicsContextHolder implements GraphicsContext {
  public GraphicsContext provider;
  public ObjectList cache;

  @Override
  public GraphicsLayer createGraphicsLayer() {
    GraphicsContext scope = provider;
    if (scope == null) {
      Checks.fail("GraphicsContext not provided");
    }

    final GraphicsLayer layer = scope.createGraphicsLayer();
    ObjectList list = cache;
    // The list is created lazily, with capacity 1, when the first layer arrives.
    if (list == null) {
      Object[] emptyElements = ObjectArrays.EMPTY;
      list = new ObjectList(1);
      list.add(layer);
      cache = list;
    } else {
      list.add(layer);
    }

    return layer;
  }

  @Override
  public void releaseGraphicsLayer(GraphicsLayer layer) {
    GraphicsContext scope = provider;
    // Without a provider, the release is skipped. A single release never removes the layer from
    // cache either way.
    if (scope != null) {
      scope.releaseGraphicsLayer(layer);
    }
  }

  public void releaseAll() {
    ObjectList list = cache;
    if (list != null) {
      // The loop is bounded by size rather than by the backing array's length, since elements may
      // have spare slots.
      Object[] elements = list.elements;
      int size = list.size;
      for (int i = 0; i < size; i++) {
        releaseGraphicsLayer((GraphicsLayer) elements[i]);
      }
      list.clear();
    }
  }
}
