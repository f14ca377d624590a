package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台6 学习目标
 */
public class ObjectivesModel implements Serializable {

	private PolicyModel policy;// 提交策略

	/**
	 * Never null: a missing block reads as an empty one.
	 */
	public PolicyModel getPolicy() {
		if (policy == null) {
			policy = new PolicyModel();
		}
		return policy;
	}

	public void setPolicy(PolicyModel policy) {
		this.policy = policy;
	}
}
