package unnamed;

public final class IterableBridge {

  public static Iterable callIterableFor(IterableSource source, Object rawObj) {
    return source.iterableFor(rawObj);
  }
  
  public static Iterable callIterableOf(IterableSource source, Object rawObj) {
    return source.iterableOf(rawObj);
  }
  

}
