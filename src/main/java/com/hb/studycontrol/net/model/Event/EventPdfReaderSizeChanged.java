package com.hb.studycontrol.net.model.Event;

/**
 * Posted with tag ".Event_PdfReader_SizeChanged": 0 small window, 1 full size.
 */
public class EventPdfReaderSizeChanged {

	private int sizeFlag;

	public int getSizeFlag() {
		return sizeFlag;
	}

	public void setSizeFlag(int sizeFlag) {
		this.sizeFlag = sizeFlag;
	}
}
