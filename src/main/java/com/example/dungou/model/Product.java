/*
 * Mutable holder for a product's title, subtitle, link, image, remark and integer sort value. The
 * sort defaults to 0 and every string to null until set, and no setter checks its input.
 */
package com.example.dungou.model;

public class Product {

	private String title;
	private String subtitle;
	private String url;
	private String image;
	private int sort;
	private String remark;

	public String getTitle() {
		return title;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getSort() {
		return sort;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

}
