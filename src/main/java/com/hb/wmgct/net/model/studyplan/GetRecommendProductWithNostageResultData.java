/*
 * Serializable holder that pairs two ProductSkuModel values, one for the next exam and one for the
 * imminent exam. It sets no defaults, so each getter returns null until its setter has been
 * called.
 */
package com.hb.wmgct.net.model.studyplan;

import com.hb.wmgct.net.model.store.ProductSkuModel;

import java.io.Serializable;

public class GetRecommendProductWithNostageResultData implements Serializable {
	
	/**
	 * 下期考试商品ProductSkuModel
	 */
	private ProductSkuModel nextExamProduct;//下期考试商品
	/**
	 * 临考商品ProductSkuModel
	 */
	private ProductSkuModel readyExamProduct;//临考商品

	public ProductSkuModel getNextExamProduct() {
		return nextExamProduct;
	}

	public ProductSkuModel getReadyExamProduct() {
		return readyExamProduct;
	}

	public void setNextExamProduct(ProductSkuModel nextExamProduct) {
		this.nextExamProduct = nextExamProduct;
	}

	public void setReadyExamProduct(ProductSkuModel readyExamProduct) {
		this.readyExamProduct = readyExamProduct;
	}

	
}
