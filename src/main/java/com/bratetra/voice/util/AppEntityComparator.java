package com.bratetra.voice.util;

import com.bratetra.voice.entity.AppEntity;

import java.util.Comparator;

/**
 * 按照首字母排序比较器
 * 
 */
public class AppEntityComparator implements Comparator<AppEntity> {
	/**
	 * 按照首字母比较，@排在字母前，#排在字母后面
	 * 
	 * @param entity1
	 * @param entity2
	 */
	@Override
	public int compare(AppEntity entity1, AppEntity entity2) {
		// A summary of "@" sorts first and "#" last; all others use String.compareTo. Equal
		// summaries compare as equal. A null summary throws.
		if (entity1.getSummary().equals(entity2.getSummary())) {
			return 0;
		} else if (entity1.getSummary().equals("@")
				|| entity2.getSummary().equals("#")) {
			return -1;
		} else if (entity1.getSummary().equals("#")
				|| entity2.getSummary().equals("@")) {
			return 1;
		} else {
			return entity1.getSummary().compareTo(entity2.getSummary());
		}

	}

}
