/*
 * Declares nothing itself and reuses the inherited count and point model fields under another
 * type.
 */
package com.hb.wmgct.net.model.question.real;

public class ExchangeResultData extends GetExchangeRestCountResultData {

}
