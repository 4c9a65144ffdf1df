/*
 * Fills ShowDetail's news detail screen from a response delivered as a message.
 * ShowDetail.handleResponse sees the payload first. Only when it returns false is the payload read
 * as an FB000502 and shown as title, body, time and a Base64 image, after which the progress
 * indicator is dismissed.
 */
package com.drateto.android.bk.recentnews;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateto.android.bk.object.FB000502;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class DetailHandler extends Handler
{
	final ShowDetail detail;

	DetailHandler(ShowDetail detail)
	{
		this.detail = detail;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		// A true result means ShowDetail has already dealt with the response, so no view is
		// touched and the progress indicator is left to it.
		if (!detail.handleResponse(msg.obj))
		{
			final FB000502 newsObj = (FB000502) msg.obj;
			final TextView titleView = (TextView) detail.findViewById(R.id.detailTitle);
			final TextView contentView = (TextView) detail.findViewById(R.id.detailContent);
			final TextView timeView = (TextView) detail.findViewById(R.id.detailTime);
			final ImageView adPhoto = (ImageView) detail.findViewById(R.id.adPhoto);

			titleView.setText(newsObj.getNewsSubject());
			contentView.setText(newsObj.getNewsBody());
			timeView.setText("" + DateFormatter.formatDate(newsObj.getApplyDateTime()) + " ");
			try
			{
				// Decode failures are caught and only logged, so the text already set stays on
				// screen and the progress is still dismissed.
				final byte[] imageCode = Base64.decode(newsObj.getImage(), Base64.DEFAULT);
				final Bitmap image = BitmapFactory.decodeByteArray(imageCode, 0,
						imageCode.length);
				adPhoto.setImageBitmap(image);
			}
			catch (Exception e)
			{
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			detail.dismissProgress();
		}
	}
}
