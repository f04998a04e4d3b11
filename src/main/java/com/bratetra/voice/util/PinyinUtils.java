/*
 * Converts Chinese text to pinyin with pinyin4j, in lowercase and without tones. toPinyin trims
 * the input, replaces each character in U+4E00 to U+9FA5 with the first of its readings and keeps
 * every other character; toPinyinInitials keeps the first letter of the first reading of each
 * character above 128.
 */
package com.bratetra.voice.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 将中文汉字转成拼音
 */
public class PinyinUtils {

	/**
	 * 将字符串中的中文转化为拼音,其他字符不变
	 * 
	 * @param chinese
	 */
	public static String toPinyin(String chinese) {
		String pinyinStr = "";
		char[] temp = chinese.trim().toCharArray();
		HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
		outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes the vowel ü as v.
		outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		try {
			for (int i = 0; i < temp.length; i++) {

				if (Character.toString(temp[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(temp[i],
							outputFormat);
					// For example, "中文a" becomes "zhongwena".
					pinyinStr += pinyinArray[0];
				} else {
					pinyinStr += Character.toString(temp[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return pinyinStr;
	}
	/**
	 * 将字符串中的中文首字转化为拼音首字,汉字存在多音字,这里只考虑一种情况
	 * 
	 * @param chinese
	 */
	public static String toPinyinInitials(String chinese) {
		StringBuffer pybf = new StringBuffer();
		char[] arr = chinese.toCharArray();
		// 中文字符转拼音工具类
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		for (char curchar : arr) {
			if (curchar > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar,
							defaultFormat);
					// pinyin4j returns null for a character without a reading, so such characters
					// above 128 add nothing.
					if (temp != null) {
						pybf.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					// 拼音转换工具类异常（转换出错）
					e.printStackTrace();
				}
			} else {
				pybf.append(curchar);
			}
		}
		// Spaces, punctuation and other non-word characters are removed last, so "中文 App!" gives
		// "zwApp".
		return pybf.toString().replaceAll("\\W", "").trim();
	}
}
