package unnamed;

public class TimingRuleAccess {
}
