package com.yf.module_basetool.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * App-wide event bus: a posted object reaches every current subscriber of its class.
 */
public class RxBus2 {

    private static final RxBus2 DEFAULT = new RxBus2();

    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus2 getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The events of this class posted from now on.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
