/*
 * Holds the orientation int carried by this event; the value is whatever the poster sets, and
 * nothing here checks it.
 */
package com.hb.studycontrol.net.model.Event;

/**
 * Posted with tag ".Event_OrientationChanged": 1 landscape, -1 portrait.
 */
public class EventOrientationChanged {

	private int orientation;

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
