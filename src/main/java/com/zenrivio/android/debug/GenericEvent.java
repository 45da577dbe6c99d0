package com.zenrivio.android.debug;

/**
 * An event that can be traced by EventTrace.
 */
public class GenericEvent implements EventTracer.Event {
    private final String component;
    private final String id;
    private final String name;
    private final String type;

    /**
     * Constructor
     *
     * @param type
     * @param component
     * @param name
     * @param id        the event id.
     *
     */
    public GenericEvent(String type, String component, String name, String id) {
        this.type = type;
        this.component = component;
        this.name = name;
        this.id = id;
    }

    /**
     * No effect while EventTracer is disabled.
     */
    public void begin() {
        EventTracer.beginEvent(this);
    }

    /**
     * Ends by id, so it closes whichever open event shares this id.
     */
    public void end() {
        EventTracer.endEvent(getId());
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.EventTracer.Event#getComponent()
     */
    @Override
    public String getComponent() {
        return component;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.EventTracer.Event#getId()
     */
    @Override
    public String getId() {
        return id;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.EventTracer.Event#getName()
     */
    @Override
    public String getName() {
        return name;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.EventTracer.Event#getType()
     */
    @Override
    public String getType() {
        return type;
    }

}
