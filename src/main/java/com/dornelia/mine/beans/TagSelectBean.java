/*
 * Pairs a name with a list of strings. Both fields are final with no setters, but the list is the
 * caller's own reference.
 */
package com.dornelia.mine.beans;

import java.util.List;

public class TagSelectBean {
	private final List<String> innerList;
	private final String name;
	
	public TagSelectBean(List<String> innerList, String name) {
		this.innerList = innerList;
		this.name = name;
	}
	
	public List<String> getInnerList() {
		return innerList;
	}
	
	public String getName() {
		return name;
	}
}
