/*
 * Holds one card record with barcode, QR code, display code, card type, unbind flag and card image
 * fields, all read through BaseInfo by the key constants below.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class CardInfo extends BaseInfo {
   public static final String JO_KEY_BARCODE_IMG 	= "BarcodeImg";
   public static final String JO_KEY_QRCODE_IMG		= "QrcodeImg";
   public static final String JO_KEY_DISPLAY_CODE	= "display_code";
   public static final String JO_KEY_CARD_TYPE		= "CardType"; 	//卡類別
   public static final String JO_KEY_UNBIND		    = "unbind"; 	//是否可解綁
   public static final String JO_KEY_CARD_IMG	    = "CardImg"; 	//卡圖片

   public CardInfo(JSONObject jo) {
      super(jo);
   }
}
