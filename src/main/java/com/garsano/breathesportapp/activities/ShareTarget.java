/*
 * Names the three kinds of item a share can be made for: a comment, a post or a tier.
 */
package com.garsano.breathesportapp.activities;

public enum ShareTarget {
	COMMENT,
	POST,
	TIER
}
