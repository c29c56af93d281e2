/*
 * Handles the Retrofit result of an attachment upload. On a status-0 response it takes the file
 * name from the returned URL and, unless uploadType is 2, stores a local path for the upload key
 * in FileStorageHelper. It then maps the upload type to a message type, asks ChatSocket to create
 * the topic message and refetches messages. Failures are logged and passed to
 * AppUtils.handleFailure.
 */
package com.fensaro.communicationModule.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ChatUploadAttachmentModel;

import app.chat.socket.ChatSocket;
import app.chat.socket.storage.FileStorageHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChatAttachmentUploadCallback implements Callback<ChatUploadAttachmentModel>
{
	final InboxChatMainScreenActivity activity;
	final int uploadType;
	final String key;
	final String messageId;

	ChatAttachmentUploadCallback(InboxChatMainScreenActivity activity, int uploadType, String key, String messageId)
	{
		this.activity = activity;
		this.uploadType = uploadType;
		this.key = key;
		this.messageId = messageId;
	}

	@Override
	public void onFailure(Call<ChatUploadAttachmentModel> call, Throwable t)
	{
		Log.i(InboxChatMainScreenActivity.logTag, "<<<error>>> : " + t.getMessage());
		AppUtils.handleFailure(t);
	}

	@Override
	public void onResponse(Call<ChatUploadAttachmentModel> call, Response<ChatUploadAttachmentModel> response)
	{
		ChatUploadAttachmentModel attachmentModel = response.body();
		Log.i(InboxChatMainScreenActivity.logTag, "<<<Upload Response>>>" + attachmentModel);
		// A null body, as Retrofit gives for a non-2xx response, ends here with no message and no
		// failure handling.
		if (attachmentModel == null)
		{
			return;
		}

		if (attachmentModel.getStatus() == 0)
		{
			String url = attachmentModel.getData().getFile_url();
			// Keeps what follows the last slash, e.g. ".../files/a1.pdf" gives "a1.pdf"; with no
			// slash, lastIndexOf is -1 and the whole URL is kept.
			String fileName = url.substring(url.lastIndexOf('/') + 1);
			int type;

			// uploadType 2 becomes message type 4 with no stored path; 3 becomes 2 under the file
			// directory; any other value becomes 1 under the image directory.
			if (uploadType == 2)
			{
				type = 4;
			}
			else if (uploadType == 3)
			{
				FileStorageHelper.getInstance().storeFile(key, FileStorageHelper.getInstance().getFileDirectory(activity.context) + fileName);
				type = 2;
			}
			else
			{
				FileStorageHelper.getInstance().storeFile(key, FileStorageHelper.getInstance().getImageDirectory(activity.context) + fileName);
				type = 1;
			}
			// The local path is stored before the socket call, and fetchMessages(2) then reloads
			// the list.
			ChatSocket.getInstance(activity.activity).createTopic(url, InboxChatMainScreenActivity.topicId, type, messageId);
			activity.fetchMessages(2);
		}
	}
}
