/*
 * Plain holder of one red packet: the texts shown in its dialog, the request url that opens it,
 * the download fields and two ints. PacketDialog reads kind together with downloadLink to choose
 * between opening and downloading. tag has a setter but no getter.
 */
package com.daldarix.upsdk.entity;

/**
 * One red packet of the home grid. kind 1 is opened by installing the app at downloadLink.
 */
public class PacketInfo {
	private String title;
	private String content;
	/**
	 * The url PacketDialog sends its JSON request to when the packet is opened rather than
	 * downloaded.
	 */
	private String request;
	private String downloadMsg;
	private String downloadLink;
	private String downloadProcess;
	private int tag;
	private int kind;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getDownloadMsg() {
		return downloadMsg;
	}

	public void setDownloadMsg(String downloadMsg) {
		this.downloadMsg = downloadMsg;
	}

	public String getDownloadLink() {
		return downloadLink;
	}

	public void setDownloadLink(String downloadLink) {
		this.downloadLink = downloadLink;
	}

	public String getDownloadProcess() {
		return downloadProcess;
	}

	public void setDownloadProcess(String downloadProcess) {
		this.downloadProcess = downloadProcess;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}
}
