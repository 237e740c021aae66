/*
 * Result of one cache read: the parsed packages plus the item id that GetItemID reported after the
 * fetch.
 */
package com.norledor.receive;

import com.norledor.base.ReceiveInf;

import java.util.List;

public class DataSet {
	/**
	 * responseList may be empty but is never null when MemClient builds the set.
	 */
	private long maxId;
	private List<ReceiveInf> responseList;

	public long getMaxId() {
		return maxId;
	}

	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}

	public List<ReceiveInf> getResponseList() {
		return responseList;
	}

	public void setResponseList(List<ReceiveInf> responseList) {
		this.responseList = responseList;
	}
}
