package com.github.jalvovia.upload;

import com.github.jalvovia.RequestBuilder;

/**
 * An upload: a POST whose body is the file's RequestBody.
 */
public class UploadRequest<T> extends RequestBuilder<T> {
}
