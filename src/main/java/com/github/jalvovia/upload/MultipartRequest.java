package com.github.jalvovia.upload;

import com.github.jalvovia.RequestBuilder;

/**
 * A POST whose body is a MultipartBody.
 */
public class MultipartRequest<T> extends RequestBuilder<T> {
}
