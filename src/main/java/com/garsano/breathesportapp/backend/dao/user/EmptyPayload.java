/*
 * Class with no fields, so Gson writes an instance as an empty JSON object.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class EmptyPayload {
}
