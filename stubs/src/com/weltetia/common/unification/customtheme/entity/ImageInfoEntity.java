// Stand-in for the app SDK's custom theme image bean: the local file of a theme image and its
// colour type.
package com.weltetia.common.unification.customtheme.entity;

public class ImageInfoEntity {
    public String localPath;
    public String colorType;
}
