// Stand-in for the OpenInstall SDK's Error (com.fm.openinstall.model), which no registry here
// serves. The stand-in SDK never reports one.
package com.fm.openinstall.model;

public class Error {
}
