/*
 * Declares SparseArrayAdapter, an empty generic class with no members.
 */
package org.lanriza.pdf.scanner.document.scan.utils.gson;

public class SparseArrayAdapter<T> { }
