package com.hb.studycontrol.net.model.Event;

/**
 * Posted with tag ".Event_Share" when the player's share button is pressed.
 */
public class EventPlayerShare {
}
