/*
 * BaseAdapter that shows each holder's image bytes decoded down to about 72 by 72 pixels and fades
 * each new image in over the previous one. getView recycles rows, moves the second image's old
 * drawable into the first view, sets the new bitmap on the second, and animates its alpha.
 * decodeSampledBitmap and calculateInSampleSize do a two-pass decode that reads only the
 * dimensions first.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.fragments.ImageBytesHolder;

public class ImageAdapter extends BaseAdapter {

	private Context context;
	private ImageBytesHolder[] items;

	/**
	 * Fade-in length in milliseconds, as given to AlphaAnimation.setDuration.
	 */
	private int animationDuration;

	public ImageAdapter(Context context, ImageBytesHolder[] items, int animationDuration) {
		this.context = context;
		this.items = items;
		this.animationDuration = animationDuration;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	/**
	 * No item objects or stable ids are offered: getItem gives null and getItemId gives 0.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// A recycled view keeps its previous images until new bytes arrive for this position.
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.double_image_item, parent,
					false);
		}

		final ImageView image1 = (ImageView) view.findViewById(R.id.image1);
		final ImageView image2 = (ImageView) view.findViewById(R.id.image2);

		System.out.println("ImageAdapter gv " + position + "   "
				+ items[position]);
		System.out.println("ImageAdapter gv " + position + "   "
				+ items[position].imageBytes);
		if (items[position].imageBytes != null) {
			// The old picture is copied to image1 before image2 changes, so it stays visible
			// beneath the fade-in.
			image1.setImageDrawable(image2.getDrawable());

			final int pictureWidth = 72;
			final int pictureHeight = 72;
			Bitmap decodedSampledBitmap = decodeSampledBitmap(
					items[position].imageBytes, pictureWidth, pictureHeight);
			image2.setImageBitmap(decodedSampledBitmap);

			final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			alphaAnimation.setDuration(animationDuration);
			image2.startAnimation(alphaAnimation);
		}

		return view;
	}

	/**
	 * Calculating the sample size
	 * 
	 * @param options
	 *            bitmap factory options container
	 * @param reqWidth
	 *            picture requested width
	 * @param reqHeight
	 *            picture requested height
	 * @return the sample size
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Only images larger than the target in either direction are subsampled; smaller ones keep
		// 1. Example: 300x200 at 72x72 takes the height branch, round(200/72.0)=3, while 30x200
		// takes the width branch, round(30/72.0)=0.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}

		return inSampleSize;
	}

	/**
	 * Decodes a bitmap using sample size
	 * 
	 * @param imageBytes
	 *            encoded image bytes
	 * @param reqWidth
	 *            requested width
	 * @param reqHeight
	 *            requested height
	 * @return the decoded bitmap
	 */
	public static Bitmap decodeSampledBitmap(byte[] imageBytes, int reqWidth,
			int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// imageBytes must be non-null; an array that cannot be decoded makes this return null.
		return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length,
				options);
	}

}
