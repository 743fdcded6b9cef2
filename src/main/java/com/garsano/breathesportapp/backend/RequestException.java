/*
 * Checked IOException subtype that UserSession catches around queuing user requests.
 */
package com.garsano.breathesportapp.backend;

import java.io.IOException;

public class RequestException extends IOException {
}
