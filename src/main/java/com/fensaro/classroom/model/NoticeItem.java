package com.fensaro.classroom.model;

import android.text.Html;

import org.json.JSONObject;

/**
 * Notice read from a JSON object. Text fields pass through Html.fromHtml, so tags are stripped and
 * entities are decoded.
 */
public class NoticeItem {
	
	private String id, title, description, image, createdDate, fullImagePath;

	public NoticeItem(JSONObject notice) {
		
		// A failure here leaves the remaining fields null. Missing keys alone cannot fail, since
		// optString gives "" for them.
		try {
			setId(notice.optString("nb_id"));
			setTitle(Html.fromHtml(notice.optString("nb_title")).toString().trim());
			setDescription(Html.fromHtml(notice.optString("nb_desc")).toString());
			// Spaces become %20 so the path can be used as a URL; all other characters are kept as
			// they are.
			setImage(Html.fromHtml(notice.optString("nb_image")).toString().replaceAll(" ", "%20"));
			setCreatedDate(Html.fromHtml(notice.optString("created_date")).toString());
			// Must come after setImage, because the full path starts as a copy of the already
			// encoded image path.
			setFullImagePath(getImage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param image the image path to set
	 */
	public void setImage(String image) {
		this.image = image;
	}

	public void setFullImagePath(String path) {
		fullImagePath = path;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * @return the fullImagePath
	 */
	public String getFullImagePath() {
		return fullImagePath;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Writes the same keys back, plus full_image_path.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject();

		try {
			json.put("nb_id", getId());
			json.put("nb_title", getTitle());
			json.put("nb_desc", getDescription());
			json.put("nb_image", getImage());
			json.put("created_date", getCreatedDate());
			json.put("full_image_path", getFullImagePath());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json.toString();
	}
}
