/*
 * Links an SKU ID to an image URL; both start as empty strings.
 */
package com.example.netwokmodule.model.input

class UploadImageSku {
   var skuID:String=""
   var url:String=""
}
