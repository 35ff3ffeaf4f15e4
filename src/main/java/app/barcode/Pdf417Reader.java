package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417Common;
import com.google.zxing.pdf417.PDF417ResultMetadata;

/**
 * Keeps no state between calls; every helper is static, which is why reset() has nothing to clear.
 */
public final class Pdf417Reader implements Reader {

  private static Result[] decodeAll(BinaryBitmap image,
                                    Map<DecodeHintType,?> hints,
                                    boolean multiple) throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<Result>();
    // decode passes multiple = false. Each point set found here becomes one Result.
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points: detectorResult.getPoints()) {
      // Points 4 to 7 go to the scanning decoder as they are. All eight points feed the module
      // width bounds.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
          points[4], points[5], points[6], points[7], minCodewordWidth(points), maxCodewordWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // getOther must hold a PDF417ResultMetadata or null, or this cast throws ClassCastException.
      PDF417ResultMetadata otherMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (otherMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, otherMetadata);
      }
      results.add(result);
    }
    return results.toArray(new Result[results.size()]);
  }

  /**
   * Takes the largest horizontal span of the pairs (0,4), (6,2), (1,5) and (7,3). A missing point
   * gives 0, so that pair cannot raise the maximum.
   */
  private static int maxCodewordWidth(ResultPoint[] pattern) {
    int p04Distance = pointDistance(pattern[0], pattern[4]);
    // Spans for the pairs (6,2) and (7,3) are scaled by 17/18 using integer division, so a span of
    // 36 becomes 34.
    int p62Distance = (pointDistance(pattern[6], pattern[2]) * PDF417Common.MODULES_IN_CODEWORD) / PDF417Common.MODULES_IN_STOP_PATTERN;
    int p15Distance = pointDistance(pattern[1], pattern[5]);
    int p73Distance = (pointDistance(pattern[7], pattern[3]) * PDF417Common.MODULES_IN_CODEWORD) / PDF417Common.MODULES_IN_STOP_PATTERN;
    return Math.max(Math.max(p04Distance, p62Distance), Math.max(p15Distance, p73Distance));
  }

  /**
   * Mirror of maxCodewordWidth that takes the smallest span instead, with the same 17/18 scaling on
   * the pairs (6,2) and (7,3).
   */
  private static int minCodewordWidth(ResultPoint[] pattern) {
    int p04Distance = minPointDistance(pattern[0], pattern[4]);
    int p62Distance = (minPointDistance(pattern[6], pattern[2]) * PDF417Common.MODULES_IN_CODEWORD) / PDF417Common.MODULES_IN_STOP_PATTERN;
    int p15Distance = minPointDistance(pattern[1], pattern[5]);
    int p73Distance = (minPointDistance(pattern[7], pattern[3]) * PDF417Common.MODULES_IN_CODEWORD) / PDF417Common.MODULES_IN_STOP_PATTERN;
    return Math.min(Math.min(p04Distance, p62Distance), Math.min(p15Distance, p73Distance));
  }

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @param image image to decode
   * @param hints optional hints to apply when decoding
   * @return the first decoded PDF417 result
   * @throws NotFoundException if a PDF417 code cannot be found
   * @throws FormatException if a PDF417 cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    Result[] results = decodeAll(image, hints, false);

    // If no point set is detected, the array is empty and the caller gets NotFoundException.
    if (results == null
        || results.length == 0
        || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    return results[0];
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  /**
   * Only the x difference counts, truncated to an int. Points at x 10 and x 13.7 give 3 whatever
   * their y values are.
   */
  private static int pointDistance(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return 0;
    }
    return (int) Math.abs(a.getX() - b.getX());
  }

  /**
   * Resets any internal state the implementation has after a decode, to prepare it
   * for reuse.
   */
  @Override
  public void reset() {
    // nothing needs to be reset
  }
  /**
   * Same horizontal measure as pointDistance; only the result for a missing point differs.
   */
  private static int minPointDistance(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return Integer.MAX_VALUE; // For MIN() purposes
    }
    return (int) Math.abs(a.getX() - b.getX());
  }
}
