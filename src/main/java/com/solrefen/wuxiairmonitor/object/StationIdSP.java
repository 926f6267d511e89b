/*
 * Mutable holder for one list of strings; the setter stores the caller's list itself, not a copy.
 */
package com.solrefen.wuxiairmonitor.object;

import java.util.List;

public class StationIdSP {

	List<String> idAndOrder;

	public List<String> getIdAndOrder() {
		return idAndOrder;
	}

	public void setIdAndOrder(List<String> idAndOrder) {
		this.idAndOrder = idAndOrder;
	}

}
