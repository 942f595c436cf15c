package unnamed;

import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;

public abstract class TimingRule implements TestHook {

  public class TimingStatement extends TestObserver {
    private TimingStatement() {
    }

    public TimingStatement(TimingRuleAccess access) {
      this();
    }

    @Override
    public void assumptionViolated(AssumptionViolatedException e, Description
      description) {
      stopRule(TimingRule.this);  
      TimingRule.this.assumptionViolated(elapsedRule(TimingRule.this), e, description);
    }

    @Override
    public void succeeded(Description description) {
      TimingRule.this.succeeded(elapsedRule(TimingRule.this), description);
    }

    @Override
    public void failed(Throwable e, Description description) {
      stopRule(TimingRule.this);
      TimingRule.this.failed(elapsedRule(TimingRule.this), e, description);
    }

    @Override
    public void starting(Description description) {
      beginRule(TimingRule.this);
    }

    @Override
    public void finished(Description description) {
      stopRule(TimingRule.this);
      TimingRule.this.finished(elapsedRule(TimingRule.this), description);
    }
  }

  public static class Ticker {
    public long nanoTime() {
      return System.nanoTime();
    }
  }

  private final Ticker ticker;
  private volatile long startTime;
  private volatile long endTime;

  public TimingRule() {
    this(new Ticker());
  }

  public TimingRule(Ticker ticker) {
    this.ticker = ticker;
  }

  public void succeeded(long nanos, Description description) {
  }

  public void assumptionViolated(long nanos, AssumptionViolatedException e,
    Description description) {
  }

  public void failed(long nanos, Throwable e, Description description) {
  }

  public void finished(long nanos, Description description) {
  }

  @Override
  public final TestStep wrap(TestStep base, Description description) {
    return new TimingStatement().decorate(base, description);
  }

  private void startClock() {
    startTime = ticker.nanoTime();
    endTime = 0;
  }

  private void stopClock() {
    endTime = ticker.nanoTime();
  }

  private long elapsedNanos() {
    if (startTime == 0) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }

    long endNanos = endTime;
    if (endNanos == 0) {
      endNanos = ticker.nanoTime();
    }
    return endNanos - startTime;
  }

  public long convertElapsed(TimeUnit unit) {
    return unit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
  }
  public static void beginRule(TimingRule rule) {
    rule.startClock();
  }
  public static void stopRule(TimingRule rule) {
    rule.stopClock();
  }
  public static long elapsedRule(TimingRule rule) {
    return rule.elapsedNanos();
  }
}
