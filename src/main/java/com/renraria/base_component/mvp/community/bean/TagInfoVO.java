/*
 * Serializable description of one tag placed on an image: its id, name, type, pointing direction,
 * reference id and position. The position is stored twice, once as absolute left and top margins
 * and once as percentages of the image. Nothing in this class derives one form from the other, so
 * a caller has to set both. Every setter returns the object, so a tag can be built in a single
 * chain.
 */
package com.renraria.base_component.mvp.community.bean;

import java.io.Serializable;

public class TagInfoVO implements Serializable {
	/**
	 * Fixed serialization id; changing it stops previously serialized tags from deserializing into
	 * this class.
	 */
	public static final  long serialVersionUID = 2685507991821634905L;

	/**
	 * The numeric id is a long, while refid is kept as a String.
	 */
	public long id;
	/**
	 * 标签名字
	 */
	public String name;
	/**
	 * 标签类型
	 * 1、原创2、清单3、产品
	 */
	public int type;
	/**
	 * 标签在指定图中的左边距
	 */
	public float leftMargin;
	/**
	 * 标签在指定图中的上边距
	 */
	public float topMargin;
	/**
	 * 标签指向的方向,0:left,1:right
	 */
	public int direction;
	/**
	 * 标签半参考id
	 */
	public String refid;
	/**
	 * 标现在指定图中左边距百分比
	 */
	public float leftMarginPercent;
	/**
	 * 标签在指定图中上边距百分比
	 */
	public float topMarginPercent;

	public int getDirection() {
		return direction;
	}

	public TagInfoVO setDirection(int direction) {
		this.direction = direction;
		return this;
	}

	public long getId() {
		return id;
	}

	public TagInfoVO setId(long id) {
		this.id = id;
		return this;
	}

	public float getLeftMargin() {
		return leftMargin;
	}

	/**
	 * Setting leftMargin does not touch leftMarginPercent; for example, a margin of 150 on an
	 * image 600 wide is a quarter of its width, and the caller must store the matching percentage
	 * itself.
	 */
	public TagInfoVO setLeftMargin(float leftMargin) {
		this.leftMargin = leftMargin;
		return this;
	}

	public float getLeftMarginPercent() {
		return leftMarginPercent;
	}

	public TagInfoVO setLeftMarginPercent(float leftMarginPercent) {
		this.leftMarginPercent = leftMarginPercent;
		return this;
	}

	public String getName() {
		return name;
	}

	public TagInfoVO setName(String name) {
		this.name = name;
		return this;
	}

	public String getRefid() {
		return refid;
	}

	public TagInfoVO setRefid(String refid) {
		this.refid = refid;
		return this;
	}

	public float getTopMargin() {
		return topMargin;
	}

	/**
	 * As with the left margin, topMargin and topMarginPercent are independent fields that the
	 * caller keeps in step.
	 */
	public TagInfoVO setTopMargin(float topMargin) {
		this.topMargin = topMargin;
		return this;
	}

	public float getTopMarginPercent() {
		return topMarginPercent;
	}

	public TagInfoVO setTopMarginPercent(float topMarginPercent) {
		this.topMarginPercent = topMarginPercent;
		return this;
	}

	public int getType() {
		return type;
	}

	/**
	 * Type is a free int; nothing here checks it against the listed values 1 to 3.
	 */
	public TagInfoVO setType(int type) {
		this.type = type;
		return this;
	}
}
