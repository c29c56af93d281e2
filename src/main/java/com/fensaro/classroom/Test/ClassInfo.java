/*
 * Plain data holder for one class record: names, keywords, description, category, images, dates,
 * teacher and owner details, schedule, status, room URL, member count and type. No method
 * validates, copies or converts anything, so nulls and any text format pass through unchanged.
 * Every field has a setter, and all but two have getters.
 */
package com.fensaro.classroom.Test;

public class ClassInfo {
	private String className;
	private String classCode;
	private String classKeywords;
	private String classDescription;
	private String category;
	private String classImage;
	/**
	 * startDate, endDate, createdAt and updatedAt are kept as raw strings; callers must parse them
	 * themselves, since no method here does.
	 */
	private String startDate;
	private String endDate;
	private String teacherName;
	private String teacherImage;
	private String subject;
	private String location;
	private String schedule;
	private String status;
	private String createdAt;
	private String updatedAt;
	private String ownerName;
	private String ownerImage;
	/**
	 * roomUrl is stored and returned as given, with no check that it is a well-formed URL.
	 */
	private String roomUrl;
	/**
	 * Both int fields start at 0, so an object never given a count reports zero members and a
	 * classType of 0.
	 */
	private int memberCount;
	/**
	 * classType is a bare int; this class defines no named values or range for it.
	 */
	private int classType;

	/**
	 * Accepts any int, negative included, with no range check.
	 */
	public void setClassType(int classType) {
		this.classType = classType;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getRoomUrl() {
		return roomUrl;
	}

	public String getTeacherImage() {
		return teacherImage;
	}

	public String getSchedule() {
		return schedule;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getStatus() {
		return status;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getClassDescription() {
		return classDescription;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Setters store the reference as passed; a later call simply overwrites the earlier value.
	 */
	public void setClassDescription(String classDescription) {
		this.classDescription = classDescription;
	}

	public int getClassType() {
		return classType;
	}

	public String getClassName() {
		return className;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getClassKeywords() {
		return classKeywords;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setClassKeywords(String classKeywords) {
		this.classKeywords = classKeywords;
	}

	public String getClassImage() {
		return classImage;
	}

	public String getCategory() {
		return category;
	}

	public void setClassImage(String classImage) {
		this.classImage = classImage;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getOwnerImage() {
		return ownerImage;
	}

	public void setOwnerImage(String ownerImage) {
		this.ownerImage = ownerImage;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getSubject() {
		return subject;
	}

	public String getLocation() {
		return location;
	}

	public void setRoomUrl(String roomUrl) {
		this.roomUrl = roomUrl;
	}

	public void setTeacherImage(String teacherImage) {
		this.teacherImage = teacherImage;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * No lower bound is enforced, so a negative count is stored as is.
	 */
	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}
}
