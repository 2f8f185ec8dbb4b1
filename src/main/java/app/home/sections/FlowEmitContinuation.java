package app.home.sections;

public final class FlowEmitContinuation extends wd0.c_2 {
    public final HomeFlowCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(HomeFlowCollector flowCollector, ud0.c_2 continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the collector that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // result is stored first so the collector can read the resumed value when emit is
        // re-entered with null.
        return this.collector.emit(null, this);
    }
}
