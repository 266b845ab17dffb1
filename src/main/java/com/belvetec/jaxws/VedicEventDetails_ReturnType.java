/*
 * Holds one event's details: description, notes, location, a level type with its id as a string,
 * and start and end times. Each setter stores its argument as is, and the two Date fields keep the
 * caller's objects, so later changes to those objects show up here. Nothing checks that the end
 * follows the start or that the level id matches the level type.
 */
package com.belvetec.jaxws;

import java.util.Date;

public class VedicEventDetails_ReturnType {
	private String eventDescription;
	private String eventNotes;
	private String eventLocation;
	private String eventLevelType;
	private String eventLevelId;
	private Date eventStartDateTime;
	private Date eventEndDateTime;
	public String getEventDescription() {
		return eventDescription;
	}
	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}
	public String getEventNotes() {
		return eventNotes;
	}
	public void setEventNotes(String eventNotes) {
		this.eventNotes = eventNotes;
	}
	public String getEventLocation() {
		return eventLocation;
	}
	public void setEventLocation(String eventLocation) {
		this.eventLocation = eventLocation;
	}
	public String getEventLevelType() {
		return eventLevelType;
	}
	public void setEventLevelType(String eventLevelType) {
		this.eventLevelType = eventLevelType;
	}
	public String getEventLevelId() {
		return eventLevelId;
	}
	public void setEventLevelId(String eventLevelId) {
		this.eventLevelId = eventLevelId;
	}
	public Date getEventStartDateTime() {
		return eventStartDateTime;
	}
	public void setEventStartDateTime(Date eventStartDateTime) {
		this.eventStartDateTime = eventStartDateTime;
	}
	public Date getEventEndDateTime() {
		return eventEndDateTime;
	}
	public void setEventEndDateTime(Date eventEndDateTime) {
		this.eventEndDateTime = eventEndDateTime;
	}
}
