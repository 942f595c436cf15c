package unnamed;

/// 处理 DispatchedEvent，把自身传给事件。
public class EventDispatcher extends TypedHandler<DispatchedEvent> {
    @Override
    public Class<DispatchedEvent> getTargetClass() {
        return DispatchedEvent.class;
    }

    @Override
    public void handle(DispatchedEvent event) {
        event.accept(this);
    }
}
