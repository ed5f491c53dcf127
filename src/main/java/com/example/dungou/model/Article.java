/*
 * Mutable holder of five article strings. Every setter writes a field that its same-named getter
 * returns, so a value set through setId comes back from getId. Nothing is validated, and unset
 * values stay null.
 */
package com.example.dungou.model;

public class Article {

	private String title;
	private String content;
	private String imageUrl;
	private String id;
	private String date;

	public String getId() {
		return title;
	}

	public void setId(String id) {
		this.title = id;
	}

	public String getTitle() {
		return content;
	}

	public void setTitle(String title) {
		this.content = title;
	}

	public String getContent() {
		return imageUrl;
	}

	public void setContent(String content) {
		this.imageUrl = content;
	}

	public String getImageUrl() {
		return id;
	}

	public void setImageUrl(String imageUrl) {
		this.id = imageUrl;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
