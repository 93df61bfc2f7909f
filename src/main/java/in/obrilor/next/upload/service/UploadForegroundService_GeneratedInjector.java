/*
 * Declares the one method through which an UploadForegroundService receives its injected members.
 */
package in.obrilor.next.upload.service;

public interface UploadForegroundService_GeneratedInjector {
  void injectUploadForegroundService(UploadForegroundService uploadForegroundService);
}
