/*
 * Plain holder for a room's fee, position and project, all kept as strings and set or read only
 * through accessors with no checks.
 */
package cn.lanlarex.www.model;

/**
 * room_project	空间
 * room_position	会议室位置
 * room_fee	会议室价格
 */
public class RoomInfo {
	/**
	 * The fee stays a string; no parsing into a number happens here.
	 */
	private String room_fee;
	private String room_position;
	private String room_project;
	public String getRoom_fee() {
		return room_fee;
	}
	public String getRoom_position() {
		return room_position;
	}
	public String getRoom_project() {
		return room_project;
	}
	public void setRoom_fee(String room_fee) {
		this.room_fee = room_fee;
	}
	public void setRoom_position(String room_position) {
		this.room_position = room_position;
	}
	public void setRoom_project(String room_project) {
		this.room_project = room_project;
	}
	
	

}
