/*
 * Holds one calendar event: an int id, which reads 0 until set, a date and a description. The
 * setter stores the Date reference itself, so changing that Date object later also changes this
 * event's date.
 */
package com.belvetec.jaxws;

import java.util.Date;

public class VedicCalendarList {
	private int eventId;
	private Date eventDate;
	private String eventDescription;
	public int getEventId() {
		return eventId;
	}
	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
	public Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	public String getEventDescription() {
		return eventDescription;
	}
	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}
}
