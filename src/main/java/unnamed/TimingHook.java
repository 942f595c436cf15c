package unnamed;

import android.content.Context;

public class TimingHook extends AdContext {
  @Override public boolean isAvailable() {
    long startMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1709024995243L) {
      System.out.println(
        elapsed + "ms)");
    }
    return true;
  }
  @Override public boolean isSupported(int value) {
    long startMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1709024995243L) {
      System.out.println(
        elapsed + "ms)");
    }
    return false;
  }
  @Override public String getName() {
    long startMillis = System.currentTimeMillis();
    String name = StringDecoder.decode("");
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1709024995243L) {
      System.out.println(elapsed + "ms)");
    }
    return name;
  }
  @Override public boolean timeCheckFailedAt(int value) {
    long startMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1709024995243L) {
      System.out.println(elapsed + "ms)");
    }
    return false;
  }
  @Override public void initialize(Context context, InitCallback callback) {
    long startMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1709024995243L) {
      System.out.println(elapsed + "ms)");
    }
  }
}
