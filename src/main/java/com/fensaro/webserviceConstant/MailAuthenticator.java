/*
 * Answers every JavaMail authentication request with the same fixed user name and password,
 * whatever host, port or protocol the session is connecting to.
 */
package com.fensaro.webserviceConstant;

import com.fensaro.socket.fileUtils.ErrorReportTask;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class MailAuthenticator extends Authenticator {

	final ErrorReportTask outer;

	MailAuthenticator(ErrorReportTask errorReportTask) {
		outer = errorReportTask;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication("reports@mailer.example", "YOUR_MAIL_PASSWORD");
	}
}
